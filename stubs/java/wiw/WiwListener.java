// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw;

import java.util.List;

import wiw.objects.Location;
import wiw.objects.Position;
import wiw.objects.Request;
import wiw.objects.Shift;
import wiw.objects.Swap;
import wiw.objects.User;

/** The answers of AsyncWiw's calls. They arrive on the call's background thread. */
public interface WiwListener {
    void gotShifts(List<Shift> shifts);

    void gotShowShift(Shift shift);

    void createdShift(Shift shift);

    void updatedShift(Shift shift);

    void destroyedShift(Shift shift);

    void tookShift(Shift shift);

    void notifiedShift(Shift shift);

    void gotAvailableSwapShifts(List<Shift> shifts);

    void gotAvailableSwapUsers(List<User> users);

    void createdSwap(Swap swap);

    void gotSwaps(List<Swap> swaps);

    void gotShowSwap(Swap swap);

    void acceptedSwap(Swap swap);

    void approvedSwap(Swap swap);

    void canceledSwap(Swap swap);

    void gotRequests(List<Request> requests);

    void gotShowRequest(Request request);

    void acceptedRequest(Request request);

    void canceledRequest(Request request);

    void gotUsers(List<User> users);

    void gotPositions(List<Position> positions);

    void gotLocations(List<Location> locations);

    void emailedUsers(boolean success);

    /** After every call, whether it succeeded or failed. */
    void loadingComplete();

    void onException(WiwException e, WiwMethod method);
}
