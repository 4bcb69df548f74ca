package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes the conversation-row binder (handed to Kotlin's lazy). */
public class ItemProviderFactory {
    public static final Function0<MessageListAdapter> create = MessageListAdapter::new;
}
