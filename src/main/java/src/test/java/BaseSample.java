/*
 * Gives the samples their endpoint name and service domain; the domain is read at each call from
 * the system property "domain", which SamplesTest points at its local server, and is null when
 * unset.
 */
package src.test.java;

/**
 * Where the samples send their calls: the region's endpoint name and the service's domain.
 */
public class BaseSample {

    /**
     * The name under which each sample registers its endpoint, that of the region "cn-shanghai".
     */
    protected static String getEndPointName() {
        return "cn-shanghai";
    }

    /**
     * The service's domain, read from the system property "domain" (for example
     * -Ddomain=127.0.0.1:8080), so that a run points the samples at the machine it names.
     */
    protected static String getDomain() {
        return System.getProperty("domain");
    }
}
