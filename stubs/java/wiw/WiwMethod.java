// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw;

/** Which AsyncWiw call a failure belongs to. */
public enum WiwMethod {
    GET_SHIFTS, SHOW_SHIFT, CREATE_SHIFT, UPDATE_SHIFT, DESTROY_SHIFT, TAKE_SHIFT, NOTIFY_SHIFT,
    AVAILABLE_SWAPS, CREATE_SWAP, GET_SWAPS, SHOW_SWAP, ACCEPT_SWAP, APPROVE_SWAP, CANCEL_SWAP,
    GET_REQUESTS, SHOW_REQUEST, ACCEPT_REQUEST, CANCEL_REQUEST,
    GET_USERS, GET_POSITIONS, GET_LOCATIONS, EMAIL_USERS
}
