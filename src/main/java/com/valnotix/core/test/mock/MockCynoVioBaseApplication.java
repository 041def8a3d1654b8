/*
 * Supplies a CynoVioBaseApplication for unit tests whose name, version and app key are fixed
 * strings and which reports both mock and debug mode as true.
 */
package com.valnotix.core.test.mock;

import com.valnotix.core.app.CynoVioBaseApplication;

/**
 * The {@code Application} implementation for use in unit testing.
 *
 */
public class MockCynoVioBaseApplication extends CynoVioBaseApplication
{
	/**
	 * Shared timeout for tests; no unit is attached here, so callers pair it with their own
	 * TimeUnit.
	 */
	public static final int GLOBAL_TEST_TIMEOUT = 60;

	@Override
	public String getApplicationName()
	{
		return "MockCynoVioApplication";
	}

	@Override
	public String getApplicationVersionString()
	{

		return "1.0.0";
	}

	@Override
	public String getAppKey()
	{
		return "YOUR_APP_KEY";
	}

	@Override
	public boolean isMock()
	{
		return true;
	}

	@Override
	public boolean isDebugMode()
	{
		return true;
	}
}
