package hu.peltafen.onkormanyzatom.data.service

/**
 * Basic type.
 */
sealed class RegistrationType
