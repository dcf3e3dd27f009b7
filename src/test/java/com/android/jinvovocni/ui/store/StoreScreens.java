package com.android.jinvovocni.ui.store;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.android.jinvovocni.AppServer;

/** Finds what the store screens show: texts of views by id, and list rows by their text. */
public final class StoreScreens {
    private StoreScreens() {
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the shown views with this id under root, in order (list rows once laid out). */
    public static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        for (View view : all(root, id)) {
            found.add(((TextView) view).getText().toString());
        }
        return found;
    }

    /** The shown view with the id rowId that holds a view textId showing text, or null. */
    public static View row(View root, int rowId, int textId, String text) {
        for (View row : all(root, rowId)) {
            if (!all(row, textId).isEmpty() && text.equals(((TextView) all(row, textId).get(0)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Lets the main looper run a frame, so that lists lay out their rows. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits, a frame at a time, until the condition holds. */
    public static void until(String what, BooleanSupplier condition) {
        AppServer.waitUntil(what, () -> {
            frame();
            return condition.getAsBoolean();
        });
    }

    private static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(all(group.getChildAt(i), id));
            }
        }
        return found;
    }
}
