// Stand-in for Google Play's review request; no store runs here, so it answers at once with a ReviewInfo that opens the dialog wrapper.
package k6;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import tasks.TaskSource;

public class g_2 implements Runnable {
    final r6.g_2 service;
    final TaskSource result;

    /** request is the caller's own source; result is the one this request completes. */
    public g_2(r6.g_2 service, TaskSource request, TaskSource result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        result.task.setResult(new ReviewInfo(new Intent().setClassName(service.b, PlayCoreDialogWrapperActivity.class.getName())));
    }
}
