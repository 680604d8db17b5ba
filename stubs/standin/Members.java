// Stand-in answers for the backend: Members area (see Backend).
package standin;

public class Members {

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
    }
}
