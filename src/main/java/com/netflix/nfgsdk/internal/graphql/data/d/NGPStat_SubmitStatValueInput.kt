package com.netflix.nfgsdk.internal.graphql.data.d

/** The NGPStat_SubmitStatValueInput input: one stat value to submit. */
data class NGPStat_SubmitStatValueInput(val statDefinitionName: String, val statValue: Long)
