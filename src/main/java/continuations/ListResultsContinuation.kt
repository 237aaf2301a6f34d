package continuations

import app.util.EpubUtils
import tasks.Continuation
import tasks.Task
import tasks.TaskImpl

/** Once all [tasks] succeeded, gives the list of their results in order. */
class ListResultsContinuation(private val tasks: List<Task>) : Continuation {
    override fun then(task: TaskImpl): TaskImpl = EpubUtils.completedTask(tasks.map { it.getResult() })
}
