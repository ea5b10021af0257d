// Stand-in for Google Play's Task (a result that completes once); no network.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Listeners run on their executor (the main thread when none is given), also when added after completion. */
public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public synchronized boolean isSuccessful() { return complete && exception == null; }

    public synchronized T getResult() { return result; }

    public void setResult(T value) { finish(value, null); }

    public void setException(Exception e) { finish(null, e); }

    private synchronized void finish(T value, Exception e) {
        result = value;
        exception = e;
        complete = true;
        for (Runnable r : waiting) r.run();
        waiting.clear();
    }

    private synchronized void whenComplete(Executor executor, Runnable action) {
        Runnable post = () -> executor.execute(action);
        if (complete) post.run(); else waiting.add(post);
    }

    public void addOnSuccessListener(Executor executor, SuccessListener listener) {
        whenComplete(executor, () -> { if (isSuccessful()) listener.onSuccess(getResult()); });
    }

    public void addOnCompleteListener(CompletionListener listener) { addOnCompleteListener(TaskExecutors.DEFAULT, listener); }

    public void addOnCompleteListener(Executor executor, CompletionListener listener) {
        whenComplete(executor, () -> listener.onComplete(this));
    }

    public void addOnFailureListener(FailureListener listener) { addOnFailureListener(TaskExecutors.DEFAULT, listener); }

    public void addOnFailureListener(Executor executor, FailureListener listener) {
        whenComplete(executor, () -> { if (exception != null) listener.onFailure(exception); });
    }
}
