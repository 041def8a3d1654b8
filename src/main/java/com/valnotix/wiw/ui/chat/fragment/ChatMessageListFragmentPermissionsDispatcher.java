/*
 * Decides whether the chat message list fragment can pick a photo or open the camera now, or must
 * first go through an Android runtime permission request. Each check method does one of three
 * things: it runs the action, hands the fragment a rationale request object, or asks the system
 * under that action's own request code. onRequestPermissionsResult later matches the code and
 * either runs the action or shows the denied message.
 */
package com.valnotix.wiw.ui.chat.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ChatMessageListFragmentPermissionsDispatcher {

    /**
     * This array is passed to the granted check, the rationale check and requestPermissions alike,
     * so adding a permission here makes all three require it.
     */
    private static final String[] PERMISSION_CHOOSEPHOTO = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * The request code is the only link between a request and its result, so codes 2 and 3 must
     * stay distinct from any other code the fragment requests under.
     */
    private static final int REQUEST_CHOOSEPHOTO = 2;

    private static final String[] PERMISSION_LAUNCHCAMERAACTIVITY = new String[]{"android.permission.CAMERA"};

    private static final int REQUEST_LAUNCHCAMERAACTIVITY = 3;

    private ChatMessageListFragmentPermissionsDispatcher() {
    }

    /**
     * The granted check uses the host activity, while the rationale check and the request use the
     * fragment itself.
     */
    static void choosePhotoWithPermissionCheck(ChatMessageListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getLifecycleActivity(), PERMISSION_CHOOSEPHOTO)) {
            target.choosePhoto();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTO)) {
            target.showReadExternalStorageRationale(new ChatMessageListFragmentChoosePhotoPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_CHOOSEPHOTO, REQUEST_CHOOSEPHOTO);
        }
    }

    static void launchCameraActivityWithPermissionCheck(ChatMessageListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getLifecycleActivity(), PERMISSION_LAUNCHCAMERAACTIVITY)) {
            target.launchCameraActivity();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LAUNCHCAMERAACTIVITY)) {
            // For example, if the camera is not granted and a rationale is due, proceeding
            // requests code 3, and a granted result at that code runs launchCameraActivity.
            target.showCameraRationale(new ChatMessageListFragmentLaunchCameraActivityPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_LAUNCHCAMERAACTIVITY, REQUEST_LAUNCHCAMERAACTIVITY);
        }
    }

    /**
     * Expects the code and grant array the fragment receives; codes other than 2 and 3 fall to
     * default and do nothing.
     */
    static void onRequestPermissionsResult(ChatMessageListFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHOOSEPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.choosePhoto();
                } else {
                    target.showReadExternalStorageDeniedMessage();
                }
                break;
            case REQUEST_LAUNCHCAMERAACTIVITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.launchCameraActivity();
                } else {
                    target.showCameraDeniedMessage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Held by the fragment's rationale UI; the weak reference lets the fragment be collected even
     * if that UI outlives it.
     */
    private static final class ChatMessageListFragmentChoosePhotoPermissionRequest
            implements PermissionRequest {
        private final WeakReference<ChatMessageListFragment> weakTarget;

        private ChatMessageListFragmentChoosePhotoPermissionRequest(ChatMessageListFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ChatMessageListFragment target = weakTarget.get();
            if (target == null) return;
            // Reuses code 2, so the answer lands in the same case as a direct request.
            target.requestPermissions(PERMISSION_CHOOSEPHOTO, REQUEST_CHOOSEPHOTO);
        }

        @Override
        public void cancel() {
            ChatMessageListFragment target = weakTarget.get();
            if (target == null) return;
            // Declining the rationale gives the same message as denying in the system dialog.
            target.showReadExternalStorageDeniedMessage();
        }
    }

    private static final class ChatMessageListFragmentLaunchCameraActivityPermissionRequest
            implements PermissionRequest {
        private final WeakReference<ChatMessageListFragment> weakTarget;

        private ChatMessageListFragmentLaunchCameraActivityPermissionRequest(ChatMessageListFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ChatMessageListFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_LAUNCHCAMERAACTIVITY, REQUEST_LAUNCHCAMERAACTIVITY);
        }

        @Override
        public void cancel() {
            ChatMessageListFragment target = weakTarget.get();
            if (target == null) return;
            target.showCameraDeniedMessage();
        }
    }
}
