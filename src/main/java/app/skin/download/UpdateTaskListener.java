package app.skin.download;

import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import appupdate.UpdateInfo;
import appupdate.UpdateOptions;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.jaltelor.skins_maizen.MainActivity;

import handlers.FlowCompleteListener;
import handlers.FlowFailureListener;
import review.ReviewManager;
import review.ReviewResultReceiver;
import tasks.CompletionListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskExecutors;
import tasks.TaskSource;

/**
 * One class serves three task callbacks. updateType selects the onSuccess branch: 2 checks
 * availability, and any other value only checks install status.
 */
public final class UpdateTaskListener implements
        CompletionListener, FailureListener, SuccessListener {
    public final int updateType;
    public final MainActivity activity;

    @Override
    public void onSuccess(Object result) {
        switch(this.updateType) {
            case 2:
                UpdateInfo info = (UpdateInfo) result;
                Log.d("appUpdateInfo :" , "packageName :" + info.packageName + ", availableVersionCode :" + info.availableVersionCode + ", updateAvailability :" + info.updateAvailability + ", installStatus :" + info.installStatus);
                // The flow starts only when availability is 2 and an intent exists for update type
                // 0.
                if (info.updateAvailability == 2 && info.getIntentFor(UpdateOptions.of(0)) != null) {
                    try {
                        activity.appUpdateManager.startUpdateFlow(info, 0, activity, 17326);
                        // After starting the flow, a new info query with type 3 re-checks whether
                        // the install status has reached 11.
                        Task infoTask = activity.appUpdateManager.getUpdateInfo();
                        infoTask.addOnSuccessListener(TaskExecutors.DEFAULT, new UpdateTaskListener(activity, 3));
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                    Log.d("UpdateAvailable","update is there ");
                } else if (info.updateAvailability ==  3) {
                    Log.d("Update", "3");
                    activity.showUpdateSnackbar();
                } else {
                    Toast.makeText(activity, "No Update Available", Toast.LENGTH_SHORT).show();
                    Log.d("NoUpdateAvailable","update is not there ");
                }
                break;
            default:
                // Used for every updateType other than 2, including the 3 registered above.
                UpdateInfo currentInfo = (UpdateInfo) result;
                if ( (currentInfo.installStatus == 11)) {
                    activity.showUpdateSnackbar();
                }
        }

    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, "In-App Request Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            ReviewManager reviewManager = activity.reviewManager;
            // When c() is true, no review screen is launched. A task given a null result still
            // gets the flow listeners.
            if (reviewInfo.c()) {
                Task flowTask = new Task<>();
                flowTask.setResult(null);
                flowTask.addOnCompleteListener(TaskExecutors.DEFAULT, FlowCompleteListener.INSTANCE);
                flowTask.addOnFailureListener(FlowFailureListener.INSTANCE);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                // taskSource is handed to the ReviewResultReceiver, and the listeners below are
                // attached to its task.
                TaskSource taskSource = new TaskSource<>();
                intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, taskSource));
                activity.startActivity(intent);
                Task flowTask = taskSource.task;
                flowTask.addOnCompleteListener(TaskExecutors.DEFAULT, FlowCompleteListener.INSTANCE);
                flowTask.addOnFailureListener(FlowFailureListener.INSTANCE);
            }
        }
    }


    public UpdateTaskListener(MainActivity activity, int updateType) {
        this.updateType = updateType;
        this.activity = activity;
    }
}
