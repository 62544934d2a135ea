/*
 * Suspend-style contract that fetches parameters by a required id and an unannotated secondary id,
 * and may throw FetchParamsException.
 */
package config;

import errors.FetchParamsException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ParamsFetcher {
  Object fetchParams(@NotNull String id, String secondaryId, @NotNull Continuation continuation) throws FetchParamsException;
}
