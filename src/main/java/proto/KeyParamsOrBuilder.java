/*
 * Marker interface for KeyParams and its builder; adds nothing to MessageLiteOrBuilder.
 */
package proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface KeyParamsOrBuilder extends MessageLiteOrBuilder
{
}
