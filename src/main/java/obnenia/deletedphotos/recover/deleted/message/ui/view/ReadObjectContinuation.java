/*
 * Continuation that keeps the locals of a suspended JsonTreeReader.readObject call, such as the
 * map, iterator, key and element, so reading can resume where it stopped.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

@DebugInfo(className = "kotlinx.serialization.json.internal.JsonTreeReader", fileName = "JsonTreeReader.kt", lineNumber = 23, methodName = "readObject")
public final class ReadObjectContinuation extends BaseContinuationImpl {
    public Object element;
    public final JsonTreeReader reader;
    public Object iterator;
    public Object key;
    public Object map;
    public Object result;
    public int label;

    public ReadObjectContinuation(JsonTreeReader jsonTreeReader, Continuation2<? super ReadObjectContinuation> continuation) {
        super((Continuation2) continuation);
        this.reader = jsonTreeReader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // In the Kotlin coroutine convention, setting the sign bit of label marks a resumption, so
        // readObject reuses this continuation's saved state.
        this.label |= 0x80000000;
        return JsonTreeReader.readObject(this.reader, null, this);
    }
}
