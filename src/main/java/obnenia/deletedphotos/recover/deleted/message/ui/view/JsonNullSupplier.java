/*
 * A shared no-argument function whose invoke returns JsonNullType.description on every call; it
 * holds no state.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class JsonNullSupplier extends LambdaBase implements NullaryFunction {
    public static final JsonNullSupplier INSTANCE = new JsonNullSupplier();

    public JsonNullSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return JsonNullType.description;
    }
}
