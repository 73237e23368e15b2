package cat.dog.tseven.entity;

/**
 * The endpoint paths have no leading slash, so they join baseUrl, which ends in one.
 */
public class ApiConfig {
    public static final String baseUrl ="http://203.0.113.10/m/";

    public static final String getPolicy= "api/getPolicy";

    public static final String queryConfigByKey = "api/queryConfigByKey";

}
