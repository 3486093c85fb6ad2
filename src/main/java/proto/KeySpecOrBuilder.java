/*
 * Marker interface for KeySpec and its builder; declares nothing extra.
 */
package proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface KeySpecOrBuilder extends MessageLiteOrBuilder
{
}
