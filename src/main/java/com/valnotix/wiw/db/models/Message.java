/*
 * Maps a message row in the "messages" table that can link to an account, a user, a request and a
 * swap. The JSON constructor builds each link from an id. Each link's getter then replaces it with
 * the refreshed object from its DAO on the given DatabaseHelper. The type column holds a number
 * compared against the TYPE_ constants. toString returns the content, and all four list-display
 * accessors return null.
 */
package com.valnotix.wiw.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.valnotix.wiw.db.DatabaseHelper;

import org.json.JSONObject;

@DatabaseTable(tableName = "messages")
public class Message extends Base {

    /**
     * Values compared against type. The JSON constructor copies the number without checking it
     * against these constants.
     */
    public final static int TYPE_MESSAGE = 0;
    public final static int TYPE_FAIL = 1;
    public final static int TYPE_SUCCESS = 2;

    @DatabaseField(id = true)
    public long id;

    @DatabaseField(columnName = "account_id", foreign = true)
    public Account account;

    @DatabaseField(columnName = "user_id", foreign = true)
    public User user;

    @DatabaseField(columnName = "request_id", foreign = true)
    public Request request;

    @DatabaseField(columnName = "swap_id", foreign = true)
    public Swap swap;

    @DatabaseField(canBeNull = false)
    public String title;

    @DatabaseField(canBeNull = false)
    public String content;

    @DatabaseField
    public int type;

    Message() {
    }

    public Message(long id) {
        this.id = id;
    }

    /**
     * Missing link ids become 0 through optLong, so all four references are non-null objects after
     * this constructor.
     */
    public Message(JSONObject json) {
        super(json, true);
        id = json.optLong("id");
        account = new Account(json.optLong("account_id"));
        user = new User(json.optLong("user_id"));
        request = new Request(json.optLong("request_id"));
        swap = new Swap(json.optLong("swap_id"));
        title = json.optString("title");
        content = json.optString("content");
        type = json.optInt("type");
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Account getAccount(DatabaseHelper db) {
        account = refreshObject(account, db.getAccountDao());
        return account;
    }

    /**
     * Each getter stores the refreshed object back into its public field, so later direct reads of
     * that field see the refreshed value.
     */
    public User getUser(DatabaseHelper db) {
        user = refreshObject(user, db.getUserDao());
        return user;
    }

    public Swap getSwap(DatabaseHelper db) {
        swap = refreshObject(swap, db.getSwapDao());
        return swap;
    }

    public Request getRequest(DatabaseHelper db) {
        request = refreshObject(request, db.getRequestDao());
        return request;
    }

    @Override
    public JSONObject toJSON() {
        // Returns the base JSON unchanged.
        JSONObject json = super.toJSON();
        return json;
    }

    @Override
    public String toString() {
        return content;
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getDetail() {
        return null;
    }

    @Override
    public Object getGraphic() {
        return null;
    }

    @Override
    public Object getObj() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == null) {
            result = false;
        } else if (this != obj && (!(obj instanceof Message) || ((Message) obj).id != this.id)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (int) (this.id ^ (this.id >>> 32));
        return result;
    }
}
