package unnamed;

/**
 * Stand-in for the registration server, which this build cannot reach: like a licence server
 * stand-in, it always answers "0" (not registered).
 */
final class RegistrationServer {
    final String check(String email, String productId, String secret, String productName, String vendor, String type) {
        return "0";
    }
}
