/*
 * Shows a conversation as a list of messages, each row with the author's round avatar, a "by name
 * on date at time" line and the message text. Messages live in this class's own list rather than
 * in ArrayAdapter's storage, and authors sit in a map keyed by user id. Callers clear the list,
 * add messages and users, then call redisplayList, which sorts oldest first and tells the list
 * view to rebind. getView looks up each row's author in that map as rows are drawn.
 */
package com.valnotix.wiw.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valnotix.core.model.Message;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.User;
import com.valnotix.core.util.formatting.TemporalFormatter;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.util.CircleTransformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class MessageListAdapter extends ArrayAdapter<Message> {

    /**
     * Author lookup for getView; a later user with the same id replaces the earlier entry, and
     * entries stay until clearList.
     */
    private Map<Long, User> mIdUserMap = new HashMap<Long, User>();
    /**
     * Read by getCount and getItem in place of ArrayAdapter's own storage, so changes show only
     * after notifyDataSetChanged, which redisplayList calls.
     */
    private List<Message> DATA = new ArrayList<Message>();
    private LayoutInflater mInflater;

    public MessageListAdapter(Context aContext) {
        super(aContext, R.layout.list_item_message);
        mInflater = LayoutInflater.from(aContext);
    }

    @Override
    public int getCount() {
        return DATA.size();
    }

    @Override
    public Message getItem(int position) {
        return DATA.get(position);
    }

    @Override
    public long getItemId(int aPosition) {
        final Message item = getItem(aPosition);
        // A position outside the list makes getItem throw before this check; 0 comes back only for
        // a null element.
        return item != null ? item.getId() : 0;
    }

    public int getItemPosition(Shift aShift) {
        return DATA.indexOf(aShift);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MessageListItemViewHolder holder;

        //-- Let's try to recycle if possible
        if (convertView == null || !(convertView.getTag() instanceof MessageListItemViewHolder)) {
            // A new row is inflated when there is nothing to recycle or the recycled view's tag is
            // not a holder; the holder keeps the three child views so later binds skip
            // findViewById.
            convertView = mInflater.inflate(R.layout.list_item_message, null);
            holder = new MessageListItemViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.user_avatar);
            holder.time = (TextView) convertView.findViewById(R.id.text_time);
            holder.message = (TextView) convertView.findViewById(R.id.text_message);

            convertView.setTag(holder);
        } else {
            holder = (MessageListItemViewHolder) convertView.getTag();
        }

        final Message info = getItem(position);

        StringBuilder time_user = new StringBuilder();

        // Null when addUsers never supplied this author; the row then keeps the empty image and
        // has no "by" part.
        final User user = mIdUserMap.get(info.getUserId());

        // A recycled ImageView may still have a load pending for another row; cancelling it and
        // resetting the image stops that avatar from landing here.
        Picasso.with(CynoVioBaseApplication.getInstance()).cancelRequest(holder.avatar);
        holder.avatar.setImageResource(R.drawable.user_image_empty);

        if (user != null) {

            if (user.getAvatar() != null) {
                // Loads the avatar at size 90, cropped to a circle, with the empty image shown
                // while loading and on error.
                Picasso.with(CynoVioBaseApplication
                        .getInstance())
                        .load(user.getAvatar().getUrlForGivenSize(90))
                        .transform(new CircleTransformation())
                        .placeholder(R.drawable.user_image_empty)
                        .error(R.drawable.user_image_empty)
                        .transform(new CircleTransformation())
                        .into(holder.avatar);
            }

            time_user.append("by ").append(user.getShortName());
        }

        DateTime created = info.getCreationTime();

        // With an author the text reads "by <short name> on <date> at <time>"; without one it
        // starts at " on ".
        time_user.append(" on ").append(TemporalFormatter.getCompressedFormattedDate(created))
                .append(" at ").append(TemporalFormatter.formatTime(created.toLocalDateTime()));

        holder.time.setText(time_user.toString());
        holder.message.setText(info.getContent());

        return convertView;
    }

    /**
     * Uses Message.equals: an equal entry is removed and the new one appended, so duplicates never
     * build up and the newer object wins; its place is only settled by the sort in redisplayList.
     */
    public void addItem(Message data) {
        if (DATA.contains(data)) {
            DATA.remove(data);
        }

        DATA.add(data);
    }

    public void removeItem(Message data) {
        if (DATA.contains(data)) {
            DATA.remove(data);
        }
    }

    public void addUsers(List<User> aUsers) {
        for (User nextUser : aUsers) {
            mIdUserMap.put(nextUser.getId(), nextUser);
        }
    }

    /**
     * Call once after a batch of addItem and addUsers calls, so the sort and rebind happen once.
     */
    public void redisplayList() {
        sortDataSetByCreationTime();
        notifyDataSetChanged();
    }

    /**
     * Does not notify the view; callers follow with redisplayList.
     */
    public void clearList() {
        DATA.clear();
        mIdUserMap.clear();
    }

    /**
     * Returns the live list, so a caller's changes reach the adapter directly.
     */
    public List<Message> getData() {
        return DATA;
    }

    /**
     * Sorts the underlying data set by creation time, oldest first.
     */
    private void sortDataSetByCreationTime() {
        // Collections.sort is stable, so messages with equal times keep the order they were added
        // in.
        Collections.sort(DATA, new Comparator<Message>() {
            @Override
            public int compare(Message o1, Message o2) {
                long t1 = o1.getCreationTime().getMillis();
                long t2 = o2.getCreationTime().getMillis();
                // Compares with < and == to give -1, 0 or 1 without casting a long difference to
                // int.
                return t1 < t2 ? -1 : (t1 == t2 ? 0 : 1);
            }
        });
    }

    /**
     * Stored as each row view's tag and read back when the row is recycled.
     */
    class MessageListItemViewHolder {
        ImageView avatar;
        TextView time;
        TextView message;
    }
}
