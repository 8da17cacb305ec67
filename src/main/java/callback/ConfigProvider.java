package callback;

/**
 * Marks the object that holds a vehicle job's configuration/data cache (getDataCache() of a job
 * controller returns it).
 */
public interface ConfigProvider {
}
