package com.eos.data.sdo;

/**
 * Stand-in for the host platform's object factory: creates one typed data object.
 */
public interface IObjectFactory<T> {
	T create();
}
