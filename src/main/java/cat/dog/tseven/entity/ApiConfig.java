package cat.dog.tseven.entity;

/**
 * The endpoint paths have no leading slash, so they join baseUrl, which ends in one. baseUrl is
 * the system property baseUrl where set, so a run can point it at another server.
 */
public class ApiConfig {
    public static final String baseUrl = System.getProperty("baseUrl", "http://203.0.113.10/m/");

    public static final String getPolicy= "api/getPolicy";

    public static final String queryConfigByKey = "api/queryConfigByKey";

}
