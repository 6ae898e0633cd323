// Stands in for the app's backend (a host): the one list of endpoint areas of the replacement server.
package backend;

/** Every area's endpoints. To add an area, add ONE line: {@code XxxApi.register(server);} */
final class Routes {
    private Routes() {
    }

    static void registerAll(BackendServer server) {
        CommonApi.register(server);
        ParkApi.register(server);
        AccountApi.register(server);
        OrderApi.register(server);
        CarApi.register(server);
        ShareApi.register(server);
        MessageApi.register(server);
        DeviceApi.register(server);
    }
}
