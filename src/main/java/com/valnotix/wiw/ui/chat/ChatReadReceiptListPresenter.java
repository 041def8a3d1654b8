/*
 * Loads the participants listed for a chat read receipt and shows them in the attached view, with
 * a progress indicator around the lookup. attachView must be called before getParticipants,
 * because the lookup writes to the stored view without a null check.
 */
package com.valnotix.wiw.ui.chat;

import android.os.Bundle;

import com.valnotix.wiw.chat.participant.ParticipantVM;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.SimplePresenter;
import com.valnotix.wiw.ui.chat.fragment.ReadReceiptListView;

import io.reactivex.Observable;

import java.util.List;

public class ChatReadReceiptListPresenter extends SimplePresenter<ReadReceiptListView> {

  private ReadReceiptListView view;
  private ParticipantsCache participantsCache;
  private SchedulerProviderV2 schedulerProvider;

  public ChatReadReceiptListPresenter(ParticipantsCache participantsCache, SchedulerProviderV2 schedulerProvider) {
    this.participantsCache = participantsCache;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public void attachView(ReadReceiptListView readReceiptListView, Bundle savedInstanceState) {
    this.view = readReceiptListView;
  }

  /**
   * Looks up each id in ParticipantsCache and skips ids that have no cached entry, so three ids
   * with one unknown yield two participants. An empty input list still sends an empty list to
   * setParticipants. On error the progress indicator is hidden and nothing is set.
   */
  public void getParticipants(List<String> participantIds) {
    view.showProgress(true);
    Observable.fromIterable(participantIds)
            .compose(schedulerProvider.appScheduler())
            .flatMap(participantId -> {
              ParticipantVM participant = participantsCache.getParticipant(participantId);
              return participant == null ? Observable.<ParticipantVM>empty() : Observable.just(participant);
            })
            .filter(participant -> participant != null)
            .map(ParticipantVM::toParticipant)
            .toList()
            .toObservable()
            .subscribe(
                    participants -> {
                      view.showProgress(false);
                      view.setParticipants(participants);
                    },
                    e -> view.showProgress(false));
  }
}
