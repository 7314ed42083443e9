/*
 * Dispatches one of two jobs chosen by an integer mode. Mode 0 casts the owner to the adapter and
 * initializes it with the config passed as arg. Any other mode casts the owner to an express ad
 * holder and renders it into the container passed as arg. Owner and arg must have the types their
 * mode expects, or the casts throw.
 */
package gdt.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public final class AdViewTask implements Runnable {

    public final int mode;
    public final Object owner;
    public final Object arg;

    public AdViewTask(int mode, Object owner, Object arg) {
        this.mode = mode;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                GdtAdapter adapter = (GdtAdapter) owner;
                MediationInitConfig config = (MediationInitConfig) arg;
                adapter.initialize(config);
                break;
            case 1:
            // Every mode other than 0 falls through to here, so an unknown value is treated as a
            // render request.
            default:
                ExpressAdHolder holder = (ExpressAdHolder) owner;
                if (holder.expressAd != null) {
                    ViewGroup container = (ViewGroup) arg;
                    if (container != null) {
                        // Clearing first means the rendered ad replaces whatever the container
                        // held before.
                        container.removeAllViews();
                        Context context = container.getContext();
                        if (context instanceof Activity) {
                            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
                            // a detached container is attached invisibly to the activity content while rendering
                            if (container.getParent() == null) {
                                if (content != null) {
                                    // Set before the add, so the container never appears at full
                                    // opacity while it is temporarily attached.
                                    container.setAlpha(0F);
                                    content.addView(container);
                                }
                                // Render still runs when the activity has no content view; in that
                                // case the container simply stays detached.
                                holder.render(container);
                                if (content != null) {
                                    // Detaching and restoring opacity hands the container back
                                    // unattached, as it was given, now holding the ad.
                                    content.removeView(container);
                                    container.setAlpha(1F);
                                }
                                // Returning here skips the plain render below, so the ad is not
                                // rendered twice.
                                return;
                            }
                        }
                        // Reached when the container already has a parent or its context is not an
                        // Activity; the ad is rendered in place.
                        holder.render(container);
                    }
                }
        }
    }
}
