/*
 * Lets the user pick recipients and send one text message to all of them. On each resume it loads
 * every user, plus locations and positions when the current user can supervise, into an
 * autocomplete drop-down. Picking a suggestion adds a chip to a grid; tapping a chip selects it,
 * and tapping it again removes it. Sending expands the chips into users, using the user list
 * cached by the last load, and posts their ids; success finishes with RESULT_OK. All subscriptions
 * share one CompositeSubscription, which is unsubscribed in onDestroy.
 */
package com.valnotix.wiw.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.valnotix.wiw.R;
import com.valnotix.wiw.databinding.ActivitySendmessageBinding;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.onboarding.positions.PositionVM;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.UIUtils;
import com.valnotix.wiw.util.ui.UserUtilsKt;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Avatar;
import com.cynovio.core.model.Location;
import com.cynovio.core.model.PositionDataModel;
import com.cynovio.core.model.PositionList;
import com.cynovio.core.model.SendRequestBody;
import com.cynovio.core.model.User;
import com.cynovio.core.users.UsersResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class SendMessageActivity extends BaseAppCompatActivity {

  private static final String LOGTAG = SendMessageActivity.class.getSimpleName();

  /**
   * These three are set by the user component in onCreate and are read by every load and send
   * below.
   */
  @Inject FullyAuthAPI api;
  @Inject User mUser;
  @Inject SchedulerProvider schedulerProvider;

  private ActivitySendmessageBinding binding;
  private FilterableTokenAdapter mAdapter;
  private BaseTokenAdapter mSendAdapter;
  /**
   * Holds the users from the last autocomplete load. It stays empty until that load completes, so
   * the all-users, position and location chips expand to nobody before then.
   */
  private List<User> mAllUsers = new ArrayList<>();
  private CompositeSubscription compositeSubscription = new CompositeSubscription();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the activity is already finishing after super.onCreate, nothing below runs, so
    // injection and view setup are skipped.
    if (isFinishing()) {
      return;
    }
    // Injection has to come before fillView and the first onResume query, because both read mUser,
    // api or schedulerProvider.
    Injector.INSTANCE.getUserComponent().inject(this);
    if (mUser != null) {
      CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
    } else {
      CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
    }
    binding = ActivitySendmessageBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setSupportActionBar(binding.toolbar.getRoot());

    // Creates both adapters. This must happen before fillView and onResume, which add chips or
    // fill the drop-down through them.
    initMultiAutoCompleteTextView(binding.autocompleteTo);

    fillView();
    setupToolbar();
  }

  private void setupToolbar() {
    // Finds the toolbar by id, sets it as the action bar a second time, and makes its navigation
    // icon close the screen.
    final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(v -> finish());
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloads suggestions on every resume, adding a new subscription each time.
    queryForAutoComplete();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    compositeSubscription.unsubscribe();
  }

  /**
   * Replaces the drop-down contents as a whole. clearList and addAllItems reset both the adapter's
   * shown list and its full list, so later filtering searches the fresh data. On error the old
   * suggestions stay and the throwable is only logged.
   */
  public void queryForAutoComplete() {
    compositeSubscription.add(
        buildAutoCompleteObservable().compose(schedulerProvider.appScheduler())
            .subscribe(list -> {
              mAdapter.clearList();
              mAdapter.addAllItems(list);
              mAdapter.refreshList();
            }, throwable -> {
              CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable);
            }));
  }

  /**
   * Emits one combined list, in the order users, locations, positions, because zip waits until
   * each of the three sources has emitted.
   */
  private Observable<List<Object>> buildAutoCompleteObservable() {
    final Observable<List<User>> allUsersObservable =
        api.listAllUsers().map(UsersResponse::getUsers);

    final Observable<List<Location>> locationListObservable;
    final Observable<List<PositionVM>> positionListObservable;
    if (mUser.canSupervise()) {
      // Converts each LocationDataModel in the map's values to a legacy Location. The resulting
      // order follows the map's iteration order.
      locationListObservable = api.listLocations().map(locationList -> {
        return locationList.getLocations().values().stream().map(com.cynovio.core.model.LocationDataModel::toLegacyLocation).collect(java.util.stream.Collectors.toList());
      });

      // Flattens the position list, wraps each entry in a PositionVM and collects the results back
      // into one list.
      positionListObservable =
          api.listPositions().map(PositionList::getPositions).flatMapIterable(positions -> {
            return positions;
          }).flatMap(positionDataModel -> {
            return Observable.just(new PositionVM(positionDataModel));
          }).toList();
    } else {
      // Send empty lists if the current user doesn't have permission
      locationListObservable = Observable.just(new ArrayList<>());
      positionListObservable = Observable.just(new ArrayList<>());
    }

    return Observable.zip(allUsersObservable, locationListObservable, positionListObservable,
        (allUsers, locations, positions) -> {
          // This is replaced on every load, so chips expand against the most recently fetched
          // users.
          mAllUsers = allUsers; // Cache this list, we need it for sending messages
          List<Object> objectList = new ArrayList<>();
          objectList.addAll(allUsers);
          objectList.addAll(locations);
          objectList.addAll(positions);
          return objectList;
        });
  }

  /**
   * Expands the chips into users. If nobody results, a snackbar is shown on the focused view, or
   * on the root when nothing has focus, and no request is made.
   */
  public void sendMessage() {
    List<User> recipientList = buildRecipientList();
    if (recipientList.isEmpty()) {
      View focusView = getCurrentFocus();
      Snackbar.make(focusView != null ? focusView : binding.getRoot(), R.string.error_no_recipients, Snackbar.LENGTH_SHORT).show();
      return;
    }

    // A user matched by several chips appears once per chip, so their id can occur more than once
    // in the list. The message text is read when the id list is emitted and fills both of the
    // body's text arguments.
    compositeSubscription.add(Observable.from(recipientList)
        .map(User::getId)
        .toList()
        .map(recipientIds ->
            new SendRequestBody(binding.edittextMessage.getText().toString(),
                binding.edittextMessage.getText().toString(), recipientIds))
        .flatMap(api::sendMessage)
        .compose(schedulerProvider.appScheduler())
        .subscribe(sendResponse -> {
          if (sendResponse.getSuccess()) {
            handleSuccess();
          } else {
            showErrorMessage();
          }
        }, throwable -> showErrorMessage()));
  }

  /**
   * Turns chips into users. A user chip counts as itself, the all-users chip counts as every
   * cached user, and a position or location chip counts as each cached user whose id list contains
   * that chip's id. For example, chips for location 7 and user U give every user with 7 in
   * getLocations, followed by U.
   */
  private List<User> buildRecipientList() {
    List<Object> tokenAdapterItems = mSendAdapter.getItems();
    List<User> recipients = new ArrayList<>();
    for (Object object : tokenAdapterItems) {
      // AllUsers extends User, so it must be tested before the User branch; otherwise it would be
      // sent as one user.
      if (object instanceof AllUsers) {
        recipients.addAll(mAllUsers);
      } else if (object instanceof User) {
        recipients.add(((User) object));
      } else if (object instanceof PositionDataModel) {
        // The source is the in-memory list, so toBlocking().first() returns at once with the
        // matches, possibly none.
        recipients.addAll(Observable.from(mAllUsers)
            .filter(user -> {
              return user.getPositions().contains(((PositionDataModel) object).getId());
            })
            .toList()
            .toBlocking()
            .first());
      } else if (object instanceof Location) {
        recipients.addAll(Observable.from(mAllUsers)
            .filter(user -> {
              return user.getLocations().contains(((Location) object).getId());
            })
            .toList()
            .toBlocking()
            .first());
      }
    }
    return recipients;
  }

  private void handleSuccess() {
    // Reports success to the caller before closing the screen.
    setResult(Activity.RESULT_OK);
    finish();
  }

  private void showErrorMessage() {
    // When no view has focus, no error is shown at all.
    View focusView = getCurrentFocus();
    if (focusView != null) {
      Snackbar.make(focusView, R.string.error_sending_message, Snackbar.LENGTH_SHORT).show();
    }
  }

  /**
   * Sets the title and shows the send-to-all button for users who can manage.
   */
  public void fillView() {
    setTitle(R.string.drawer_item_send_message);
    // Only users who can manage see the button. Tapping it replaces every chip with a single
    // all-users chip, following the rule in addChip.
    binding.sendMessageAll.setVisibility(mUser.canManage() ? View.VISIBLE : View.GONE);
    binding.sendMessageAll.setOnClickListener(v -> {
      addChip(new AllUsers());
    });
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.sendmessage, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case R.id.menu_send:
        // The keyboard is hidden before sending, so a snackbar shown by sendMessage is not
        // covered.
        UIUtils.hideKeyboard(getCurrentFocus());
        sendMessage();
        return true;
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  AdapterView.OnItemClickListener mAutoItemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The position refers to the currently filtered list, and getItem reads that list.
      Object object = mAdapter.getItem(position);
      if (object != null) {
        addChip(object);
      }
      // Clearing the field after each pick leaves it ready for the next recipient search.
      binding.autocompleteTo.setText("");
    }
  };

  AdapterView.OnItemClickListener mChipItemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The first tap on a chip selects it, which shows its highlight and remove icon. A second
      // tap on the same chip removes it and clears the selection. Tapping a different chip moves
      // the selection.
      Object object = mSendAdapter.getItem(position);
      if (object != null) {
        Object selected = mSendAdapter.getSelected();
        if (selected != null && object.equals(selected)) {
          mSendAdapter.remove(object);
          mSendAdapter.refreshList();
          mSendAdapter.setSelected(null);
        } else {
          mSendAdapter.setSelected(object);
        }
      }
    }
  };

  /**
   * mAdapter feeds the drop-down of suggestions and mSendAdapter feeds the grid of chosen chips.
   * Each adapter gets its own item layout.
   */
  private AutoCompleteTextView initMultiAutoCompleteTextView(AutoCompleteTextView autocomplete) {
    // Get a handle on auto complete text and dropdown
    mAdapter =
        new FilterableTokenAdapter(SendMessageActivity.this, R.layout.chips_recipient_dropdown_item);
    mSendAdapter = new BaseTokenAdapter(SendMessageActivity.this, R.layout.chips_alternate_item);
    binding.gridview.setAdapter(mSendAdapter);
    binding.gridview.setExpanded(true);

    autocomplete.setAdapter(mAdapter);
    autocomplete.setOnItemClickListener(mAutoItemClickListener);
    binding.gridview.setOnItemClickListener(mChipItemClickListener);
    return autocomplete;
  }

  /**
   * A chip already present, by equals, is ignored. Adding the all-users chip clears the others,
   * and adding anything while the all-users chip is the only chip replaces it. For example,
   * [AllUsers] plus user U gives [U], and [U, L] plus AllUsers gives [AllUsers].
   */
  private void addChip(Object object) {
    if (!mSendAdapter.contains(object)) {
      if (object instanceof AllUsers ||
          (mSendAdapter.getCount() == 1 && mSendAdapter.getItem(0) instanceof AllUsers)) {
        mSendAdapter.clearList();
      }
      mSendAdapter.addItem(object);
      mSendAdapter.refreshList();
    }
  }

  /**
   * Keeps itemsAll as a full copy of what was added, next to ArrayAdapter's own shown list. Each
   * mutator below updates both lists, so the two stay equal unless a filter narrows the shown
   * list. mSelected is the chip currently highlighted.
   */
  private class BaseTokenAdapter extends ArrayAdapter<Object> {
    protected LayoutInflater mInflater;
    protected List<Object> itemsAll;
    protected List<Object> suggestions;
    protected int resId;
    protected int mAvatarWidthHeight;
    protected Object mSelected;

    public BaseTokenAdapter(Context context, int layoutResId) {
      super(context, layoutResId);
      this.resId = layoutResId;
      itemsAll = new ArrayList<Object>();
      suggestions = new ArrayList<Object>();
      mInflater = LayoutInflater.from(context);
      // The chip height in pixels sets the square size of the letter badges built below.
      mAvatarWidthHeight = getResources().getDimensionPixelSize(R.dimen.chip_height);
    }

    /**
     * Redraws so the highlight moves to the new selection, or disappears when the selection is
     * null.
     */
    public void setSelected(Object toggle) {
      mSelected = toggle;
      refreshList();
    }

    public Object getSelected() {
      return mSelected;
    }

    public void addItem(Object object) {
      itemsAll.add(object);
      add(object);
    }

    public void addAllItems(List<Object> objs) {
      itemsAll.addAll(objs);
      addAll(objs);
    }

    @Override public void remove(Object object) {
      itemsAll.remove(object);
      super.remove(object);
    }

    public void clearList() {
      itemsAll.clear();
      clear();
    }

    public boolean contains(Object object) {
      return itemsAll.contains(object);
    }

    /**
     * Returns the field itself rather than a copy, so callers see later changes.
     */
    public List<Object> getItems() {
      return itemsAll;
    }

    /**
     * Reuses a recycled view only when its tag holds this adapter's ViewHolder; otherwise it
     * inflates a new one without a parent. Each item type decides the label and avatar. For
     * unknown types the label is blank and the avatar is left as the recycled view had it.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      String line1;

      if (convertView != null && convertView.getTag() instanceof ViewHolder) {
        holder = (ViewHolder) convertView.getTag();
      } else {
        // Getting custom layouts
        convertView = mInflater.inflate(resId, null);

        holder = new ViewHolder();

        holder.line = ((TextView) convertView.findViewById(android.R.id.text1));
        holder.avatar = ((ImageView) convertView.findViewById(android.R.id.icon));
        holder.background = ((LinearLayout) convertView.findViewById(R.id.chip_background));
        holder.remove = ((ImageView) convertView.findViewById(R.id.remove_item_icon));

        convertView.setTag(holder);
      }

      Object item = getItem(position);

      // The all-users chip also takes this branch, so its label and avatar come from its
      // overridden getFullName and getAvatar.
      if (item instanceof User) {
        User user = (User) item;
        line1 = user.getFullName();
        UserUtilsKt.fillAvatarView(user, getContext(), holder.avatar);
      } else if (item instanceof PositionDataModel) {
        PositionDataModel position1 = (PositionDataModel) item;
        line1 = position1.getName();
        // The badge shows the first letter of the position name in the position's own color.
        TextDrawable textDrawable = buildTextDrawable(String.valueOf(position1.getName().charAt(0)),
            position1.getColorInt());
        holder.avatar.setImageDrawable(textDrawable);
      } else if (item instanceof Location) {
        Location location = (Location) item;
        line1 = location.getName();
        TextDrawable textDrawable =
            buildTextDrawable(location.getName().isEmpty() ? "" : String.valueOf(location.getName().charAt(0)), ContextCompat.getColor(
                SendMessageActivity.this, R.color.secondary_text_color));
        holder.avatar.setImageDrawable(textDrawable);
      } else {
        line1 = "";
      }
      // Both branches set the background, text color, remove icon and clickability, because a
      // recycled view may still carry the other state.
      if (mSelected != null && mSelected.equals(item)) {
        holder.background.setBackgroundResource(R.drawable.message_recipient_chip_selected);
        holder.line.setTextColor(Color.WHITE);
        holder.remove.setVisibility(View.VISIBLE);
        holder.avatar.setClickable(true);
      } else {
        holder.background.setBackgroundResource(R.drawable.message_recipient_chip);
        holder.line.setTextColor(
            ContextCompat.getColor(SendMessageActivity.this, R.color.jumbo));
        holder.remove.setVisibility(View.INVISIBLE);
        holder.avatar.setClickable(false);
      }

      holder.line.setText(line1);
      return convertView;
    }

    protected TextDrawable buildTextDrawable(String text, int color) {
      return TextDrawable.builder()
          .beginConfig()
          .width(mAvatarWidthHeight)
          .height(mAvatarWidthHeight)
          .endConfig()
          .buildRound(text, color);
    }

    public void refreshList() {
      notifyDataSetChanged();
    }

    class ViewHolder {
      TextView line;
      /**
       * Only the filterable drop-down rows fill this second line.
       */
      TextView line2;
      ImageView avatar;
      LinearLayout background;
      ImageView remove;
    }
  }

  /**
   * Drop-down adapter for the autocomplete field. Its rows have two lines, and its own filter
   * searches the full itemsAll list rather than ArrayAdapter's built-in filter.
   */
  private class FilterableTokenAdapter extends BaseTokenAdapter {
    public FilterableTokenAdapter(Context context, int layoutResId) {
      super(context, layoutResId);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      String line1;
      String line2;

      if (convertView != null && convertView.getTag() instanceof ViewHolder) {
        holder = (ViewHolder) convertView.getTag();
      } else {
        // Getting custom layouts
        convertView = mInflater.inflate(resId, null);

        holder = new ViewHolder();

        // The drop-down layout uses title for the main line and text1 for the second line, unlike
        // the chip layout.
        holder.line = ((TextView) convertView.findViewById(android.R.id.title));
        holder.line2 = ((TextView) convertView.findViewById(android.R.id.text1));
        holder.avatar = ((ImageView) convertView.findViewById(android.R.id.icon));

        convertView.setTag(holder);
      }

      Object item = getItem(position);
      // Recycled views may have the second line hidden from a previous item
      holder.line2.setVisibility(View.VISIBLE);

      if (item instanceof User) {
        User user = (User) item;
        line1 = user.getFullName();

        // A user without an email gets a single-line row.
        if (user.getEmail().isEmpty()) {
          holder.line2.setVisibility(View.GONE);
          line2 = "";
        } else {
          line2 = user.getEmail();
        }
        UserUtilsKt.fillAvatarView(user, getContext(), holder.avatar);
      } else if (item instanceof PositionDataModel) {
        PositionDataModel position1 = (PositionDataModel) item;
        line1 = position1.getName();
        line2 = "";
        TextDrawable textDrawable = buildTextDrawable(String.valueOf(position1.getName().charAt(0)),
            position1.getColorInt());
        holder.avatar.setImageDrawable(textDrawable);
        holder.line2.setVisibility(View.GONE);
      } else if (item instanceof Location) {
        Location location = (Location) item;
        line1 = location.getName();
        TextDrawable textDrawable =
            buildTextDrawable(location.getName().isEmpty() ? "" : String.valueOf(location.getName().charAt(0)), ContextCompat.getColor(
                SendMessageActivity.this, R.color.secondary_text_color));
        // The location badge also gets a fixed intrinsic size, so it keeps the chip dimension in
        // the icon view.
        textDrawable.setIntrinsicWidth(mAvatarWidthHeight);
        textDrawable.setIntrinsicHeight(mAvatarWidthHeight);
        holder.avatar.setImageDrawable(textDrawable);
        // The address fills the second line, and the line is hidden when the address is empty.
        if (!location.getAddress().isEmpty()) {
          line2 = location.getAddress();
        } else {
          holder.line2.setVisibility(View.GONE);
          line2 = "";
        }
      } else {
        line1 = "";
        line2 = "";
      }

      holder.line.setText(line1);
      holder.line2.setText(line2);
      return convertView;
    }

    @Override public Filter getFilter() {
      // AutoCompleteTextView gets its filter from here, so typing runs nameFilter instead of
      // ArrayAdapter's default filter.
      return nameFilter;
    }

    Filter nameFilter = new Filter() {
      // Produces the text placed in the field when a suggestion is chosen. The click listener then
      // clears the field.
      @Override public String convertResultToString(Object resultValue) {
        if (resultValue instanceof User) {
          return ((User) resultValue).getFullName();
        } else if (resultValue instanceof PositionDataModel) {
          return ((PositionDataModel) resultValue).getName();
        } else if (resultValue instanceof Location) {
          return ((Location) resultValue).getName();
        } else {
          return "";
        }
      }

      // Case-insensitive prefix match. For example, "jo" matches a user named John, a user with
      // the last name Jones, or an email starting with jo. Positions and locations match on name
      // only. Each run fills a new suggestions list, so the results never share a list with
      // another pass.
      @Override protected FilterResults performFiltering(CharSequence constraint) {
        // A null constraint returns empty results with count 0, so publishResults leaves the shown
        // list as it was.
        if (constraint != null) {
          String constraintStr = constraint.toString().toLowerCase();
          ArrayList<Object> suggestions = new ArrayList<>();
          for (Object object : itemsAll) {
            if (object instanceof User) {
              User user = ((User) object);
              if (user.getFirstName().toLowerCase().startsWith(constraintStr)
                  || user.getLastName().toLowerCase().startsWith(constraintStr)
                  || user.getEmail().toLowerCase().startsWith(constraintStr)) {
                suggestions.add(object);
              }
            } else if (object instanceof PositionDataModel) {
              if (((PositionDataModel) object).getName()
                  .toLowerCase()
                  .startsWith(constraintStr)) {
                suggestions.add(object);
              }
            } else if (object instanceof Location) {
              if (((Location) object).getName().toLowerCase().startsWith(constraintStr)) {
                suggestions.add(object);
              }
            }
          }
          FilterResults filterResults = new FilterResults();
          filterResults.values = suggestions;
          filterResults.count = suggestions.size();
          return filterResults;
        } else {
          return new FilterResults();
        }
      }

      // The list is replaced only when something matched. If typing "zz" matches nothing, the
      // previous suggestions stay visible. It uses ArrayAdapter's clear and add rather than
      // clearList, so itemsAll keeps the full set for the next pass.
      @Override protected void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList<Object> filteredList = (ArrayList<Object>) results.values;
        if (results.count > 0) {
          clear();
          for (Object object : filteredList) {
            add(object);
          }
          notifyDataSetChanged();
        }
      }
    };
  }

  /**
   * Marker chip meaning every user. As a User subclass it is drawn through the user branches, and
   * buildRecipientList expands it into the cached users instead of sending it as one user.
   */
  @SuppressLint("ParcelCreator") private class AllUsers extends User {
    @Override public String getFullName() {
      // The chip label is the app's localized "all" string.
      return getString(R.string.all);
    }

    @Override public Avatar getAvatar() {
      return new Avatar("", "", "0");
    }
  }
}
