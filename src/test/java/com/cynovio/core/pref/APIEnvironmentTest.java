package com.cynovio.core.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** How an API environment is chosen by its saved name, and which URLs and headers it gives the services. */
public class APIEnvironmentTest {

    @Test
    public void registeredEnvironmentsAreFoundByNameIgnoringCase() {
        assertSame(APIEnvironment.STAGING_ENVIRONMENT, APIEnvironment.findEnvironmentByName("STAGING"));
        assertEquals("cynovio.com", APIEnvironment.PRODUCTION_ENVIRONMENT.getCynoVioAPIEndpoint().getDomain());
        assertEquals("cynovio.net", APIEnvironment.STAGING_ENVIRONMENT.getCynoVioAPIEndpoint().getDomain());
        assertNull(APIEnvironment.findEnvironmentByName("Nowhere"));
    }

    @Test
    public void branchNamesBuildBranchEnvironmentsWithTheirHeader() {
        APIEnvironment branch = APIEnvironment.findEnvironmentByName("Branch;feature/login");
        assertTrue(branch instanceof StagingBranchEnvironment);
        assertEquals("feature-login", branch.getEnvironmentSpecificHeaders().get("branch"));
        assertTrue(branch.getCynoVioAPIEndpoint().getUrl().startsWith("https://api.cynovio.net/"));

        APIEnvironment acceptance = APIEnvironment.findEnvironmentByName("Acceptance Branch;fix-1");
        assertTrue(acceptance instanceof AcceptanceBranchEnvironment);
        assertTrue(acceptance.getCynoVioAPIEndpoint().getUrl().startsWith("https://api.wiw-acceptance.net/"));
    }

    @Test
    public void theLocalEnvironmentIsRegisteredAndNamesTheDevelopmentHosts() {
        APIEnvironment local = APIEnvironment.findEnvironmentByName("local");
        assertSame(APIEnvironment.LOCAL_ENVIRONMENT, local);
        assertTrue(APIEnvironment.getAvailableEnvironments().contains(local));
        assertEquals("whenidev.net", local.getCynoVioAPIEndpoint().getDomain());
    }
}
