// Stand-in for the native game engine's Java layer: the social network the engine is handed.
package com.engine;

public interface SocialConnector {
}
