/*
 * Request body that carries a single auto-login token in its autologin field.
 */
package com.valnotix.core.model;

import com.valnotix.core.model.gson.GsonBase;

public class AutoLoginRequestBody extends GsonBase
{
	private String autologin;

	public AutoLoginRequestBody(String aAutoLoginToken)
	{
		autologin = aAutoLoginToken;
	}
}
