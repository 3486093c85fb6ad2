/*
 * Marker interface for KeyInfo and its builder; declares nothing beyond MessageLiteOrBuilder.
 */
package proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface KeyInfoOrBuilder extends MessageLiteOrBuilder
{
}
