/*
 * Sends updateUserData synchronously with execute(), blocking the calling thread until the
 * response arrives.
 */
package hu.peltafen.onkormanyzatom.data.service

import retrofit2.Response

fun updateProfile(migz: Migz, params: UpdateProfileParams): Response<RpcResponse<UserResponse>> =
    Executor.apiService.updateProfile(migz.migzHash, params.toRpc("updateUserData", migz.timeStamp)).execute()
