/*
 * Part of the backend stand-in (see Backend): circle posts, audio albums, creators and browsing history.
 */
package backend;

class CircleRoutes {
    private final Backend b;

    CircleRoutes(Backend b) {
        this.b = b;
    }
}
