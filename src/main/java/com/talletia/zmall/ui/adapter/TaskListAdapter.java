/*
 * Shows a list of tasks in a RecyclerView and turns button taps into task actions. Each row is
 * bound from a TaskItem: an icon from a URL or a local drawable, a title, a subtitle, an optional
 * progress bar, and an action button whose label and enabled state come from the item's button
 * data. A tap first checks the login flag in the injected session. It then opens a link, navigates
 * to the task's next target page, or calls the task-check API. A successful check posts a
 * TaskCheckedEvent and shows a toast.
 */
package com.talletia.zmall.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.ZMallApplication;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.entity.TaskItem;
import com.talletia.zmall.api.entity.TaskResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.redirect.LinkRouter;
import app.redirect.RxSchedulers;

import network.ApiParams;
import errors.ErrorHandler;

import router.Router;

import cache.MemCacheInfo;

import bus.EventBus;

import image.ImageLoader;

import event.TaskCheckedEvent;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskViewHolder> {

    /**
     * Used only by checkTask to call the task-check endpoint. It is filled through the app
     * component in the constructor.
     */
    @Inject
    ProductApi productApi;
    /**
     * Supplies the login flag tested on each tap and the access token sent with task checks.
     */
    @Inject
    MemCacheInfo userSession;

    /**
     * Starts empty, but setTasks can store null, which getItemCount and onBindViewHolder both
     * guard against.
     */
    private List<TaskItem> tasks = new ArrayList<>();
    private Context context;


    public TaskListAdapter(Context context) {
        this.context = context;
        // Runs after context is set so that the @Inject fields are filled through the
        // application's component before any row is bound.
        ZMallApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever the list is reordered
        // or replaced.
        return position;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent for layout params, with attachToRoot false because the
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(2131493142, viewGroup, false);
        return new TaskViewHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {

        // A null list or null element skips binding, leaving the holder with whatever it showed
        // last.
        if (tasks != null && tasks.get(position) != null) {
            TaskItem item = tasks.get(position);
            //for the card
            if (TextUtils.isEmpty(item.getIcon())) {
                // With no icon URL, a local drawable is chosen from the task type and the task
                // data's target type.
                holder.icon.setImageResource(getTaskIcon(item.getTaskType(), item.getTaskData().getTargetType()));
            } else {
                ImageLoader.with(context).load(item.getIcon()).into(holder.icon);
            }
            holder.title.setText(item.getTitle());
            holder.description.setText(item.getSubtitle());

            bindActionButton(item, holder.actionButton);


            //for the progress
            if (item.getTaskData().getTotalCount() > 1) {
                // Progress appears only for multi-step tasks. With 2 of 5 done, the bar has max 5
                // and progress 2, and reads "2/5". A total of 1 or less hides the layout.
                holder.progressBar.setMax(item.getTaskData().getTotalCount());
                holder.progressBar.setProgress(item.getTaskData().getCompletedCount());
                holder.progressText.setText(item.getTaskData().getCompletedCount() + "/" + item.getTaskData().getTotalCount());
                holder.progressLayout.setVisibility(View.VISIBLE);
            } else {
                // Hiding explicitly matters because a recycled holder may have shown progress for
                // an earlier item.
                holder.progressLayout.setVisibility(View.GONE);
            }


            //for the action of the button.
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-out users go to the login route instead. The listener is rebound on
                    // every bind, so it always acts on the current item.
                    if (!userSession.isLogin()) {
                        Router.getInstance().build("/login/login").navigation();
                    } else {
                        handleTaskClick(item);
                    }
                }
            });

        }


    }

    /**
     * Prefers the server's button text and falls back to a label derived from the state. The
     * button is enabled, and gets the first of two backgrounds, only when enable equals 1.
     */
    private void bindActionButton(TaskItem item, AppCompatButton actionButton) {
        if (TextUtils.isEmpty(item.getBtn().getText())) {
            actionButton.setText(getStatusText(item));
        } else {
            actionButton.setText(item.getBtn().getText());
        }
        actionButton.setEnabled(item.getBtn().getEnable() == 1);
        actionButton.setBackgroundResource(
                item.getBtn().getEnable() == 1 ? 2131231221 : 2131231222);
    }

    @Override
    public int getItemCount() {
        if (tasks != null) {
            return tasks.size();
        } else {
            return 0;
        }
    }

    class TaskViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView description;
        AppCompatButton actionButton;
        ProgressBar progressBar;
        TextView progressText;
        LinearLayout progressLayout;

        public TaskViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.txt_desc);
            actionButton = itemView.findViewById(R.id.action_button);
            progressBar = itemView.findViewById(R.id.progress);
            progressText = itemView.findViewById(R.id.progress_text);
            RelativeLayout main = itemView.findViewById(R.id.main);
            progressLayout = itemView.findViewById(R.id.progress_layout);

        }
    }


    /**
     * Keeps the caller's list itself and does not notify the adapter, so the caller must trigger a
     * refresh for the change to appear.
     */
    public void setTasks(List<TaskItem> tasks) {
        this.tasks = tasks;
    }


    private String getStatusText(TaskItem item) {
        String text = "";

        switch (item.getBtn().getState()) {
            case "finish":
                text = context.getResources().getString(2131820614);
                break;
            case "tocheck":
                text = context.getResources().getString(2131820760);
                break;
            case "todo":
                if (item.getTaskType() == 0) {
                    text = context.getResources().getString(2131820615);
                } else if (item.getTaskType() == 1) {
                    text = context.getResources().getString(2131820619);
                } else if (item.getTaskType() == 2) {
                    text = context.getResources().getString(2131820617);
                }
        }

        return text;
    }


    private void handleTaskClick(TaskItem item) {
        try {
            if (item.getTaskType() == 2) {
                LinkRouter.openLink(item.getTaskData().getLink(), context);
            } else if (item.getBtn().getState().equals("todo")) {
                String data_id = "";
                // the next target to visit is indexed by the number of completed steps
                if (item.getTaskData().getTotalCount() > item.getTaskData().getCompletedCount()) {
                    data_id = (String) item.getTaskData().getTargetIds().get(item.getTaskData().getCompletedCount());
                }
                if (TextUtils.isEmpty(data_id)) {
                    return;
                }
                // Each target type opens its own route, carrying the id and the whole item as
                // "taskItem". Types 0, 2 and 3 parse the id as an int, and an unknown type does
                // nothing.
                switch (item.getTaskData().getTargetType()) {
                    case 0:
                        Router.getInstance().build("/goods/details").withInt("item_id", Integer.valueOf(data_id)).withSerializable("taskItem", item).navigation();
                        break;
                    case 1:
                        Router.getInstance().build("/promotion/view").withString("tmpl", data_id).withSerializable("taskItem", item).navigation();
                        break;
                    case 2:
                        Router.getInstance().build("/scratchcard/view").withInt("scratchcard_id", Integer.valueOf(data_id)).withSerializable("taskItem", item).navigation();
                        break;
                    case 3:
                        Router.getInstance().build("/lottery/rotate_pan").withInt("lottery_id", Integer.valueOf(data_id)).withSerializable("taskItem", item).navigation();
                        break;
                }
            } else if (item.getBtn().getState().equals("tocheck")) {
                checkTask(item.getTaskId());
            } else if (item.getBtn().getState().equals("finish") && !TextUtils.isEmpty(item.getBtn().getLink())) {
                LinkRouter.openLink(item.getBtn().getLink(), context);
            }
        } catch (Exception e) {
            // Any failure here, such as a non-numeric id or a null field, is only printed, so the
            // tap does nothing visible.
            e.printStackTrace();
        }
    }

    /**
     * Sends a "task.check" request with the session's access token and the task id. An empty id
     * sends nothing.
     */
    private void checkTask(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        Map<String, String> params = ApiParams.newParams();
        params.put("method", "task.check");
        params.put("accessToken", userSession.getAccessToken());
        params.put("task_id", taskId);

        // The subscription is registered with the application. Results go to onCheckTaskResult and
        // errors go to ErrorHandler.
        ZMallApplication.getInstance().addSubscription(productApi.checkTask(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onCheckTaskResult, ErrorHandler::handleError));
    }

    /**
     * Only a "succ" status posts TaskCheckedEvent and shows a short toast. A null result or any
     * other status is ignored silently.
     */
    private void onCheckTaskResult(TaskResult taskResult) throws Exception {
        if (taskResult != null && taskResult.getStatus().equals("succ")) {
            EventBus.getDefault().post(new TaskCheckedEvent());
            Toast.makeText(context, 2131821337, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For type 0, the subtype selects among three icons: 1 has its own, 2 and 3 share one, and
     * other values get the default. Type 1 has its own icon, and every other type uses that same
     * default.
     */
    private int getTaskIcon(int taskType, int subType) {
        if (taskType == 0) {
            switch (subType) {
                case 1:
                    return 2131230953;
                case 2:
                case 3:
                    return 2131230902;
                default:
                    return 2131230916;
            }
        } else if (taskType == 1) {
            return 2131230961;
        } else {
            return 2131230916;
        }
    }
}
