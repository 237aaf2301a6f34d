package io.legado.app.model.webBook;

public final class BookChapterCollectorResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedA;
    Object savedB;
    int label;
    Object result;
    final BookChapterCollector collector;

    public BookChapterCollectorResume(BookChapterCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Hands this object back to emit so the interrupted emission resumes at the step recorded
        // in label.
        return collector.emit(null, this);
    }
}
