package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Supplies a serializer from the class alone, with no type arguments.
 */
public interface SerializerProvider<T> {
    /**
     * Gets a serializer that can handle instances of the specific class
     * @param key class for which a serializer should be provided
     */
    DescribedSerializer<T> getSerializer(KotlinClass<Object> key);
}
