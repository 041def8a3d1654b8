/*
 * Abstract base that holds the id, account, user, status and type columns shared by request-like
 * rows such as Request. Its JSON constructor fills those columns, and its getters refresh the
 * account and user through the helper's DAOs. Equality needs a matching class and id, and hashing
 * mixes the id into the base hash.
 */
package com.valnotix.wiw.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.valnotix.wiw.db.DatabaseHelper;

import org.json.JSONObject;

public abstract class RequestSwapItem extends Base {

    @DatabaseField(id = true)
    public long id;

    @DatabaseField(columnName = "account_id", foreign = true)
    public Account account;

    @DatabaseField(columnName = "user_id", foreign = true)
    public User user;

    @DatabaseField
    public int status;

    @DatabaseField
    public int type;

    /**
     * No-argument constructor for ORMLite. Request's no-argument constructor chains to it
     * implicitly.
     */
    RequestSwapItem() {
    }

    public RequestSwapItem(long id) {
        this.id = id;
    }

    public RequestSwapItem(JSONObject json) {
        super(json, true);
        id = json.optLong("id");
        account = new Account(json.optLong("account_id"));
        user = new User(json.optLong("user_id"));
        // status and type default to 0 when absent, and isOpen counts status 0 as open.
        status = json.optInt("status");
        type = json.optInt("type");
    }

    // Statuses 3, 4 and 5 mark a closed item
    public boolean isOpen() {
        return (status != 4 && status != 3 && status != 5);
    }

    @Override
    public Account getAccount(DatabaseHelper db) {
        account = refreshObject(account, db.getAccountDao());
        return account;
    }

    public User getUser(DatabaseHelper db) {
        user = refreshObject(user, db.getUserDao());
        return user;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == null) {
            result = false;
        } else if (this != obj && (!(obj instanceof RequestSwapItem) || ((RequestSwapItem) obj).id != this.id)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, then mixes that into
        // the base hash.
        result = prime * result + (int) (this.id ^ (this.id >>> 32));
        return result;
    }
}
