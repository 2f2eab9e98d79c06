/*
 * Holds this app's C2D_MESSAGE permission name as a string constant.
 */
package digitalread.news.hindinewspaper;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "digitalread.news.hindinewspaper.permission.C2D_MESSAGE";
    }
}
