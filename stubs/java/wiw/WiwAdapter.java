// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw;

import java.util.List;

import wiw.objects.Location;
import wiw.objects.Position;
import wiw.objects.Request;
import wiw.objects.Shift;
import wiw.objects.Swap;
import wiw.objects.User;

/** A WiwListener that ignores every answer: callers override the ones they wait for. */
public class WiwAdapter implements WiwListener {
    public void gotShifts(List<Shift> shifts) {
    }

    public void gotShowShift(Shift shift) {
    }

    public void createdShift(Shift shift) {
    }

    public void updatedShift(Shift shift) {
    }

    public void destroyedShift(Shift shift) {
    }

    public void tookShift(Shift shift) {
    }

    public void notifiedShift(Shift shift) {
    }

    public void gotAvailableSwapShifts(List<Shift> shifts) {
    }

    public void gotAvailableSwapUsers(List<User> users) {
    }

    public void createdSwap(Swap swap) {
    }

    public void gotSwaps(List<Swap> swaps) {
    }

    public void gotShowSwap(Swap swap) {
    }

    public void acceptedSwap(Swap swap) {
    }

    public void approvedSwap(Swap swap) {
    }

    public void canceledSwap(Swap swap) {
    }

    public void gotRequests(List<Request> requests) {
    }

    public void gotShowRequest(Request request) {
    }

    public void acceptedRequest(Request request) {
    }

    public void canceledRequest(Request request) {
    }

    public void gotUsers(List<User> users) {
    }

    public void gotPositions(List<Position> positions) {
    }

    public void gotLocations(List<Location> locations) {
    }

    public void emailedUsers(boolean success) {
    }

    public void loadingComplete() {
    }

    public void onException(WiwException e, WiwMethod method) {
    }

    /** A hook for listeners that pass a changed shift on to the rest of the app; AsyncWiw does not call it. */
    public void updateShiftData(Shift shift) {
    }
}
