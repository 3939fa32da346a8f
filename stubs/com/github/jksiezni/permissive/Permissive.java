// Stand-in for Permissive (com.github.jksiezni.permissive), which is not served: a runtime-permission
// request. execute(activity) checks each permission; when all are held the granted listener hears at
// once, otherwise the missing ones are asked for with ActivityCompat-style requestPermissions from a
// headless support fragment, whose result reports the granted and the refused ones.
package com.github.jksiezni.permissive;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class Permissive {
    private static final String FRAGMENT_TAG = "permissive.request.";
    private static final SparseArray<Request> PENDING = new SparseArray<>();
    private static int nextRequestCode = 1;

    private Permissive() {
    }

    public static class Request {
        private final String[] permissions;
        private PermissionsGrantedListener grantedListener;
        private PermissionsRefusedListener refusedListener;

        public Request(String... permissions) {
            this.permissions = permissions;
        }

        public Request whenPermissionsGranted(PermissionsGrantedListener listener) {
            grantedListener = listener;
            return this;
        }

        public Request whenPermissionsRefused(PermissionsRefusedListener listener) {
            refusedListener = listener;
            return this;
        }

        public void execute(Activity activity) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (grantedListener != null) {
                    grantedListener.onPermissionsGranted(permissions);
                }
                return;
            }
            int requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode % 0xff + 1;
            if (activity instanceof FragmentActivity) {
                PENDING.put(requestCode, this);
                RequestFragment fragment = RequestFragment.newInstance(
                        missing.toArray(new String[missing.size()]), requestCode);
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .add(fragment, FRAGMENT_TAG + requestCode)
                        .commitAllowingStateLoss();
            } else {
                // No fragment host to route the answer: the activity receives it itself.
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
            }
        }

        void onResult(String[] asked, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> refused = new ArrayList<>();
            for (String permission : permissions) {
                int index = indexOf(asked, permission);
                boolean ok = index < 0 || (index < results.length
                        && results[index] == PackageManager.PERMISSION_GRANTED);
                (ok ? granted : refused).add(permission);
            }
            if (!granted.isEmpty() && grantedListener != null) {
                grantedListener.onPermissionsGranted(granted.toArray(new String[granted.size()]));
            }
            if (!refused.isEmpty() && refusedListener != null) {
                refusedListener.onPermissionsRefused(refused.toArray(new String[refused.size()]));
            }
        }

        private static int indexOf(String[] array, String value) {
            for (int i = 0; i < array.length; i++) {
                if (array[i].equals(value)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /** Asks for the permissions once it is attached and hands the answer to its Request. */
    public static class RequestFragment extends Fragment {
        private static final String ARG_PERMISSIONS = "permissions";
        private static final String ARG_CODE = "code";

        static RequestFragment newInstance(String[] permissions, int requestCode) {
            RequestFragment fragment = new RequestFragment();
            Bundle args = new Bundle();
            args.putStringArray(ARG_PERMISSIONS, permissions);
            args.putInt(ARG_CODE, requestCode);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                requestPermissions(getArguments().getStringArray(ARG_PERMISSIONS), getArguments().getInt(ARG_CODE));
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Request request = PENDING.get(requestCode);
            PENDING.remove(requestCode);
            if (isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (request != null) {
                request.onResult(permissions, grantResults);
            }
        }
    }
}
