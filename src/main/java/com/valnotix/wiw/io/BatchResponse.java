/*
 * Parses a JSON array into one Response per element, kept in order and read back by index.
 */
package com.valnotix.wiw.io;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BatchResponse extends Response
{
	protected List<Response> responses = new ArrayList<Response>();
	
	@Override
	public BatchResponse parse(JSONArray json)
	{
		for(int i=0; i< json.length(); i++)
		{
			JSONObject obj = json.optJSONObject(i);
			// A non-object element yields null here, and Response.parse then records error "Null
			// Object" with code 9999 instead of throwing.
			Response resp = new Response().parse(obj);
			this.responses.add(resp);
		}
		return this;
	}
	
	@Override
	public BatchResponse parse(JSONObject json) 
	{
		return this;
	}
	
	public Response getResponse(int position)
	{
		return this.responses.get(position);
	}
}
