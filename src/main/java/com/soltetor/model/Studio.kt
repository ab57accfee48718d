package com.soltetor.model

import kotlinx.serialization.Serializable

/** A studio of Info.studios. No code of the first commit reads a member of it yet, so it declares none (unknown keys are ignored). */
@Serializable
class Studio
