/*
 * Turns one JSON object from the server into typed model objects: error details, single entities,
 * and lists of locations, positions, sites, users, shifts, requests, swaps, messages and deleted
 * ids. parse(JSONObject) checks each known key and fills the matching field. Subclasses call it
 * first and then read their own keys. List keys go through parseList, which builds each element
 * reflectively through a constructor taking a JSONObject, and the getters return the stored fields
 * directly.
 */
package com.valnotix.wiw.io;

import com.valnotix.wiw.db.models.Account;
import com.valnotix.wiw.db.models.Base;
import com.valnotix.wiw.db.models.Location;
import com.valnotix.wiw.db.models.Message;
import com.valnotix.wiw.db.models.Position;
import com.valnotix.wiw.db.models.Request;
import com.valnotix.wiw.db.models.Shift;
import com.valnotix.wiw.db.models.Site;
import com.valnotix.wiw.db.models.Swap;
import com.valnotix.wiw.db.models.User;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response 
{	
	/**
	 * Set from the JSON "error" key, or to "Null Object" for null input; stays null when the
	 * server sent no error.
	 */
	public String error;
	/**
	 * Set only together with error; if "error" is present but "code" is not, optInt leaves 0.
	 */
	public int code;
	
	protected Account account;
	protected Location location;
	protected List<User> users = new ArrayList<User>();
	
	protected User user;	
	protected Shift shift;
	protected Position position;
	protected Site site;
	protected Request request;
	protected Swap swap;
	
	/**
	 * These lists start empty, so their getters return an empty list rather than null when the key
	 * is missing; messages and deleted_ids below have no initial value and stay null instead.
	 */
	protected List<Shift> shifts = new ArrayList<Shift>();
	protected List<Position> positions = new ArrayList<Position>();
	protected List<Location> locations = new ArrayList<Location>();
	protected List<Site> sites = new ArrayList<Site>();
	protected List<Request> requests = new ArrayList<Request>();
	protected List<Swap> swaps = new ArrayList<Swap>();
	protected List<Message> messages;
	protected List<Long> deleted_ids;
	
	/**
	 * Base version ignores the array and returns itself unchanged; BatchResponse overrides it.
	 */
	public Response parse(JSONArray json)
	{
		return this;
	}
	
	public Response parse(JSONObject json)
	{
		// A null object is reported as an error instead of throwing, so a caller always gets a
		// Response back.
		if(json == null)
		{
			error = "Null Object";
			code = 9999;
		}
		else
		{		
			// isNull is true both for a missing key and for an explicit JSON null, so either case
			// leaves the field at its default.
			if(!json.isNull("error"))
			{
				this.error = json.optString("error");
				this.code = json.optInt("code");
			}
			
			if(!json.isNull("account"))
			{
				this.account = new Account(json.optJSONObject("account"));
			}
			
			if(!json.isNull("location"))
			{
				this.location = new Location(json.optJSONObject("location"));
			}
			
			if(!json.isNull("locations"))
			{
				this.locations = parseList(json.optJSONArray("locations"), Location.class);
			}
			
			if(!json.isNull("position"))
			{
				this.position = new Position(json.optJSONObject("position"));
			}
			
			if(!json.isNull("positions"))
			{
				this.positions = parseList(json.optJSONArray("positions"), Position.class);
			}
			
			if(!json.isNull("site"))
			{
				this.site = new Site(json.optJSONObject("site"));
			}
			
			if(!json.isNull("sites"))
			{
				this.sites = parseList(json.optJSONArray("sites"), Site.class);
			}		
			
			if(!json.isNull("user"))
			{
				this.user = new User(json.optJSONObject("user"));
			}
			
			if(!json.isNull("users"))
			{
				this.users = parseList(json.optJSONArray("users"), User.class);
			}
			
			if(!json.isNull("shift"))
			{
				this.shift = new Shift(json.optJSONObject("shift"));
			}
			
			if(!json.isNull("shifts"))
			{
				this.shifts = parseList(json.optJSONArray("shifts"), Shift.class);
			}		
			
			if(!json.isNull("request"))
			{
				this.request = new Request(json.optJSONObject("request"));
			}
			
			if(!json.isNull("requests"))
			{
				this.requests = parseList(json.optJSONArray("requests"), Request.class);
			}
			
			if(!json.isNull("swap"))
			{
				this.swap = new Swap(json.optJSONObject("swap"));
			}
			
			if(!json.isNull("swaps"))
			{
				this.swaps = parseList(json.optJSONArray("swaps"), Swap.class);
			}
			
			if(!json.isNull("messages"))
			{
				this.messages = parseList(json.optJSONArray("messages"), Message.class);
			}
			
			if(!json.isNull("deleted_ids"))
			{
				// A fresh list is built on each parse, and each entry is read as a long; an
				// element that getLong cannot convert is skipped, so [3, "x", 7] gives [3, 7].
				deleted_ids = new ArrayList<Long>();
				JSONArray d = json.optJSONArray("deleted_ids");
				int len = d.length();
				
				for(int i = 0; i < len; i++)
				{
					try{ deleted_ids.add(d.getLong(i)); }
					catch(JSONException e){}
				}
			}			
		}
		
		return this;
	}
	
	public User getUser()
	{
		return user;
	}
	
	public Account getAccount() 
	{
		return account;
	}
	
	public Shift getShift() 
	{
		return shift;
	}
	
	public Position getPosition() 
	{
		return position;
	}
	
	public Location getLocation() 
	{
		return location;
	}
	
	public Site getSite() 
	{
		return site;
	}
	
	public Request getRequest()
	{
		return request;
	}
	
	public Swap getSwap()
	{
		return swap;
	}
	
	public List<Position> getPositions()
	{
		return positions;
	}
	
	public List<Shift> getShifts()
	{
		return shifts;
	}
	
	public List<Location> getLocations()
	{
		return locations;
	}
	
	public List<Site> getSites()
	{
		return sites;
	}
	
	public List<User> getUsers()
	{
		return users;
	}
	
	public List<Request> getRequests()
	{
		return requests;
	}
	
	public List<Swap> getSwaps() 
	{
		return swaps;
	}
	
	public List<Message> getMessages()
	{
		return messages;
	}
	
	public List<Long> getDeleted()
	{
		return deleted_ids;
	}
	
	/**
	 * Requires T to have a public constructor taking a JSONObject; without one the stack trace is
	 * printed and an empty list is returned.
	 */
	protected <T extends Base> List<T> parseList(JSONArray arr, Class<T> _class)
	{		
		int len = arr.length();
		List<T> coll = new ArrayList<T>();
		Constructor<T> construct;
		
		try
		{
			construct = _class.getConstructor(new Class[]{JSONObject.class});
			
			for(int i=0; i< len; i++)
			{	
				try
				{
					// Each array element is passed as it is, including null for non-object
					// entries; if construction fails the element is dropped, so the result can be
					// shorter than the array.
					coll.add( construct.newInstance(arr.optJSONObject(i)) );				
				} 
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				} 
				catch (InstantiationException e)
				{
					e.printStackTrace();
				} 
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				} 
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
				}			
			}
		}
		catch (NoSuchMethodException e1)
		{
			e1.printStackTrace();
		}
		
		return coll;		
	}
}
