/*
 * Part of the backend stand-in (see Backend): money, staff, fans, promotion and tables.
 */
package backend;

class MoneyRoutes {
    private final Backend b;

    MoneyRoutes(Backend b) {
        this.b = b;
    }
}
