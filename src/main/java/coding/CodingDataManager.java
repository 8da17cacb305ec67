package coding;

/**
 * The BMW VO coding data of the connected car, one store for the app: created at start, filled by
 * the FA coding screens.
 */
public class CodingDataManager {

    private static CodingDataManager instance;

    public static synchronized void init() {
        if (instance == null) {
            instance = new CodingDataManager();
        }
    }

    public static synchronized CodingDataManager getInstance() {
        return instance;
    }
}
