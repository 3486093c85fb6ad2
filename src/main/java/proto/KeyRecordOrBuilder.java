/*
 * Marker interface for KeyRecord and its builder, with no methods of its own.
 */
package proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface KeyRecordOrBuilder extends MessageLiteOrBuilder
{
}
