/*
 * Response that also reads a login token and a list of accounts from the same JSON object, after
 * Response has parsed the shared fields.
 */
package com.valnotix.wiw.io;

import com.valnotix.wiw.db.models.Account;

import java.util.List;

import org.json.JSONObject;

public class Login extends Response
{	
	protected String token;
	protected List<Account> accounts;

	public String getToken()
	{
		return token;
	}

	public List<Account> getAccounts()
	{
		return accounts;
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	
	@Override
	public Login parse(JSONObject json) 
	{
		super.parse(json);
		
		// A missing or JSON-null key leaves token or accounts null.
		if(!json.isNull("token"))
		{
			this.token = json.optString("token");
		}
		
		if(!json.isNull("accounts"))
		{
			this.accounts = parseList(json.optJSONArray("accounts"), Account.class);
		}
		
		return this;
	}
}
