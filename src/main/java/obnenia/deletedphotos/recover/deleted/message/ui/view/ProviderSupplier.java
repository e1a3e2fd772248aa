/*
 * Shared singleton function object whose invoke takes no arguments and returns
 * JsonObjectType.DESCRIPTOR on every call.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ProviderSupplier extends ZeroArgLambda implements ZeroArgFunction {
    public static final ProviderSupplier instance = new ProviderSupplier();

    @Override
    public Object invoke() {
        return JsonObjectType.DESCRIPTOR;
    }

    public ProviderSupplier() {
        super(0);
    }
}
