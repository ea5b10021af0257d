// Stand-in for Google Play's service connection; no store runs here, so requests run at once in this process.
package p6;

import tasks.TaskSource;

public class m_2<T> {
    public void b(k6.g_2 request, TaskSource source) { request.run(); }
}
