// Stand-in for Facebook's ProfilePictureView: the app only borrows its log tag; the sign-in SDK is not
// rebuilt.
package com.facebook.login.widget;

public class ProfilePictureView {
    /**
     * Only TAG exists, unlike the real view class.
     */
    public static final String TAG = ProfilePictureView.class.getSimpleName();
}
