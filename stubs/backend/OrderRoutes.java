/*
 * Part of the backend stand-in (see Backend): the shop's orders from customers: e-commerce, takeaway and points orders, shipping, refunds.
 */
package backend;

class OrderRoutes {
    private final Backend b;

    OrderRoutes(Backend b) {
        this.b = b;
    }
}
