/*
 * Part of the backend stand-in (see Backend): goods management: e-commerce, takeaway and points goods, categories, reviews.
 */
package backend;

class GoodsRoutes {
    private final Backend b;

    GoodsRoutes(Backend b) {
        this.b = b;
    }
}
